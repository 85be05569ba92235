/*
 * Declares the single method the singleton component uses to inject an EchoesBoardApp.
 */
package com.obbetor.echoesboard;

public interface EchoesBoardApp_GeneratedInjector {
  void injectEchoesBoardApp(EchoesBoardApp echoesBoardApp);
}
