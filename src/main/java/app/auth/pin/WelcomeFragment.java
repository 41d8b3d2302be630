/*
 * Greets the user by name and, on the next button, opens the home screen in a new task.
 * setUserName runs before the click listener is attached, and when the app is logged out the name
 * is left empty. openHome builds the home intent and adds the new_user flag and cityId from
 * loginData before finishing the current activity.
 */
package app.auth.pin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.FragmentLoginWelcomeBinding;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.LoginFlowData;

import utils.AppUtils;

public final class WelcomeFragment extends Fragment {
    public FragmentLoginWelcomeBinding binding;
    /**
     * Read only by openHome. When it is null, new_user is false and cityId is null.
     */
    public LoginFlowData loginData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, 
                           @Nullable ViewGroup container, 
                           @Nullable Bundle savedInstanceState) {
        binding = FragmentLoginWelcomeBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        setUserName();
        setupClickListeners();
    }
    
    public final void setupClickListeners() {
        if (binding != null) {
            View btnNext = binding.btnNext;
            if (btnNext != null) {
                btnNext.setOnClickListener(view -> openHome(this, view));
            }
        }
    }
    
    public final void setUserName() {
        TextView tvPlayerName = binding != null ? binding.tvPlayerName : null;
        if (tvPlayerName != null) {
            // Checking the logged-out state first avoids asking for a current user when there is
            // none, and shows an empty name instead.
            String userName = NorviRex.getInstance().isLoggedOut() ? "" : NorviRex.getInstance().getCurrentUser().getName();
            tvPlayerName.setText(userName);
        }
    }
    
    public static final void openHome(@NonNull WelcomeFragment fragment, @NonNull View view) {
        Intent intent = AppUtils.getHomeIntent(fragment.requireActivity());
        // Only an isNewUser value of 1 sets new_user to true. A null value or loginData sets it to
        // false.
        boolean isNewUser = fragment.loginData != null && fragment.loginData.isNewUser() != null && fragment.loginData.isNewUser() == 1;
        intent.putExtra("new_user", isNewUser);
        // Clearing the task means Back from home cannot return to the login flow. The finish call
        // below also ends the activity that hosts this fragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("cityId", fragment.loginData != null ? fragment.loginData.getCityId() : null);
        fragment.startActivity(intent);
        fragment.requireActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
