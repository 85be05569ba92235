#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and packages the app's and the libraries' resources
# with Debian's aapt (v1). Called by the pom at generate-sources; works in target/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
# Dagger's run compiles EchoesBoardApp*.java anew on every build, so stale output must go.
rm -rf $T/generated-sources/annotations $T/generated-sources/aapt $T/classes/com/obbetor/echoesboard/EchoesBoardApp*.class
mkdir -p $T/classes $T/test-classes $T/aars/x $T/generated-sources/aapt

unpack() { # $1 = aar, $2 = class output folder
  local name dir
  name=$(basename "$1" .aar); dir=$T/aars/x/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

res_args=(); packages=()
for aar in $T/aars/main/*.aar; do
  unpack "$aar" $T/classes
  dir=$T/aars/x/$(basename "$aar" .aar)
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 knows neither the <id name="x"/> shorthand nor android:lStar (framework-res is API 29).
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    res_args+=(-S "$dir/res")
  fi
done
for aar in $T/aars/all/*.aar; do
  [ -e "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/aapt -F $T/resources.ap_

# The dropped android:lStar attribute is still named by library code: alias it.
grep -rl 'ColorStateListItem_lStar' $T/generated-sources/aapt | xargs -r sed -i \
  's#^\(\s*public static int \)ColorStateListItem_lStar\(=[^;]*;\)#&\n\1ColorStateListItem_android_lStar\2#'
# The checked-in R classes of the app and of androidx.viewpager are the ones compiled.
rm -f $T/generated-sources/aapt/com/obbetor/echoesboard/R.java $T/generated-sources/aapt/androidx/viewpager/R.java
