/*
 * Binds a login prompt, a button and a message text under a LinearLayout root, from a view tree
 * the caller has already inflated. bind is its only factory and throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class LoginPromptBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginMessage;

  public LoginPromptBinding(@NonNull LinearLayout root, @NonNull Button loginButton,
      @NonNull TextView loginMessage) {
    this.root = root;
    this.loginButton = loginButton;
    this.loginMessage = loginMessage;
  }

  /**
   * btnLogin is checked before loginMsg, so when both are missing only btnLogin is named in the
   * exception.
   */
  @NonNull
  public static LoginPromptBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginMsg;
      TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginMessage == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed.
      return new LoginPromptBinding((LinearLayout) rootView, loginButton, loginMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
