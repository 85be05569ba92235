/*
 * Declares the single method through which a CaptureActivity receives its injected dependencies.
 */
package com.obbetor.echoesboard;

public interface CaptureActivity_GeneratedInjector {
  void injectCaptureActivity(CaptureActivity captureActivity);
}
