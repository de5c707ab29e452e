package com.telbemex.bean;

/**
 * A box of the home page, shown by ThreeImg and TwoImg; it has the fields of CosBoxList.
 */
public class MainBoxListBean extends CosBoxList {
}
