/*
 * An empty final class with no members, state or behavior.
 */
package com.obbetor.echoesboard;

public final class EchoesBoardApp_ComponentTreeDeps {
}
