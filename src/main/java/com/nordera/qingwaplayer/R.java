package com.nordera.qingwaplayer;

public final class R {

  private R() {}

}
