package com.norvirex.norvirex;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's feed fragments.
 */
public class BaseFragment extends Fragment {
}
