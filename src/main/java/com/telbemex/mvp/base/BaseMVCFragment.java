package com.telbemex.mvp.base;

import androidx.fragment.app.Fragment;

/**
 * 非MVP的BaseFragment
 */
public class BaseMVCFragment extends Fragment {

}
