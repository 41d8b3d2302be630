/*
 * Empty Fragment subclass that inherits all its behaviour from Fragment.
 */
package com.norvirex.norvirex.scorecard;

import androidx.fragment.app.Fragment;

public class TeamProfileMediaFragment extends Fragment {

}
