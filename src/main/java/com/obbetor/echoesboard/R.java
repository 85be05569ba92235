package com.obbetor.echoesboard;

public final class R {

    private R() {
    }

    public static final class color {

        public static int black = 2131034114;

        public static int purple_200 = 2131034119;

        public static int purple_500 = 2131034120;

        public static int purple_700 = 2131034121;

        public static int teal_200 = 2131034122;

        public static int teal_700 = 2131034123;

        public static int white = 2131034126;

        private color() {
        }
    }

    public static final class drawable {

        public static int ic_launcher_background = 2131165191;

        public static int ic_launcher_foreground = 2131165192;

        private drawable() {
        }
    }

    public static final class font {

        public static int fraunces = 2131230720;

        private font() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131427328;

        public static int ic_launcher_round = 2131427329;

        private mipmap() {
        }
    }

    public static final class plurals {

        public static int card_count = 2131492864;

        private plurals() {
        }
    }

    public static final class string {

        public static int add_cover_photo = 2131558400;

        public static int add_note_hint = 2131558401;

        public static int app_name = 2131558405;

        public static int back = 2131558406;

        public static int board_description_hint = 2131558407;

        public static int board_name_hint = 2131558408;

        public static int board_not_found = 2131558409;

        public static int boards_title = 2131558410;

        public static int cancel = 2131558418;

        public static int caption_hint = 2131558419;

        public static int capture_title = 2131558420;

        public static int card_not_found = 2131558421;

        public static int category_label = 2131558422;

        public static int change_cover_photo = 2131558423;

        public static int change_photo = 2131558424;

        public static int clear_filters = 2131558425;

        public static int create_board = 2131558428;

        public static int create_your_first_board = 2131558429;

        public static int delete = 2131558432;

        public static int delete_board = 2131558433;

        public static int delete_board_confirm_body = 2131558434;

        public static int delete_board_confirm_title = 2131558435;

        public static int delete_card = 2131558436;

        public static int delete_card_confirm_body = 2131558437;

        public static int delete_card_confirm_title = 2131558438;

        public static int edit = 2131558440;

        public static int edit_board = 2131558441;

        public static int filter_all = 2131558442;

        public static int filter_done = 2131558443;

        public static int filter_pending = 2131558444;

        public static int import_board = 2131558445;

        public static int import_board_action = 2131558446;

        public static int import_board_body = 2131558447;

        public static int importing_board = 2131558448;

        public static int no_boards_yet = 2131558518;

        public static int no_cards_match_filters = 2131558519;

        public static int no_cards_yet = 2131558520;

        public static int open_in_source = 2131558522;

        public static int remove_cover_photo = 2131558525;

        public static int save = 2131558526;

        public static int saved_as = 2131558527;

        public static int select_board = 2131558528;

        public static int share_board = 2131558530;

        public static int share_to_add_card = 2131558531;

        public static int unknown_source = 2131558542;

        private string() {
        }
    }

    public static final class style {

        public static int Theme_EchoesBoard = 2131623945;

        public static int Theme_EchoesBoard_Transparent = 2131623946;

        private style() {
        }
    }

    public static final class xml {

        public static int backup_rules = 2131755008;

        public static int data_extraction_rules = 2131755009;

        public static int file_paths = 2131755010;

        private xml() {
        }
    }
}
