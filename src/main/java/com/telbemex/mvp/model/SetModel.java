package com.telbemex.mvp.model;

import com.telbemex.mvp.base.BaseModel;

/**
 * Declares no members of its own and relies entirely on BaseModel.
 */
public class SetModel extends BaseModel {
}
