/*
 * Binds the activity_search_live_streamer layout: inflate builds the tree, and bind finds two
 * Buttons, an EditText, a RecyclerView and a TextView below a LinearLayout root. The constructor
 * keeps those five children in final fields. Each inflate overload ends in bind, and bind can also
 * be called on a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class SearchLiveStreamerBinding {
  /**
   * bind casts its argument to LinearLayout, so a tree with another root class fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final RecyclerView rvPlayerList;

  @NonNull
  public final TextView tvNoteOne;

  public SearchLiveStreamerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddAll,
      @NonNull Button btnFind, @NonNull EditText edtNumber, @NonNull RecyclerView rvPlayerList,
      @NonNull TextView tvNoteOne) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.btnFind = btnFind;
    this.edtNumber = edtNumber;
    this.rvPlayerList = rvPlayerList;
    this.tvNoteOne = tvNoteOne;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLiveStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLiveStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, is returned for bind. The manual
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_live_streamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLiveStreamerBinding bind(@NonNull View rootView) {
    // Looks up every child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAddAll;
      Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.rvPlayerList;
      // This is the androidx RecyclerView, so a view of any other class under this id fails at
      // this assignment with ClassCastException.
      RecyclerView rvPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerList == null) {
        break missingId;
      }

      id = R.id.tvNoteOne;
      TextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOne == null) {
        break missingId;
      }

      return new SearchLiveStreamerBinding((LinearLayout) rootView, btnAddAll, btnFind, edtNumber,
          rvPlayerList, tvNoteOne);
    }
    // id still holds the failed lookup. For example, when both buttons and edtNumber were found
    // but rvPlayerList was not, the message ends with the full resource name of rvPlayerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
