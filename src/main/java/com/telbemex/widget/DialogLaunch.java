/*
 * An Activity that does nothing beyond the framework's own onCreate and sets no content.
 */
package com.telbemex.widget;

import android.app.Activity;
import android.os.Bundle;

public class DialogLaunch extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
