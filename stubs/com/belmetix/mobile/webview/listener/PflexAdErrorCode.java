// Stand-in for the Belmetix ad SDK's error codes, spelt as the adapter calls them.
package com.belmetix.mobile.webview.listener;

public enum PflexAdErrorCode {
  INTERNAL_ERROR, NETWROK_ERROR, NO_FILL, INVALID_REQUEST
}
