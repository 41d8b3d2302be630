/*
 * Binds the wagon-wheel layout R.layout.activity_player_wagon_wheel, whose root is a
 * NestedScrollView. inflate builds the tree and passes it to bind. bind checks twelve ids in order
 * and wraps three of them through static bind calls on RawWagonWheelBinding, DividerBinding and
 * FaceOffLockView. It then returns an instance or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class PlayerWagonWheelBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layStatement;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * rawWagonWheel, rawWagonWheelDivider and viewWagonWheelLock hold the objects returned by static
   * bind methods, not the raw views found under those ids.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final DividerBinding rawWagonWheelDivider;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  /**
   * StoriesProgressView comes from an external library; it is located like any other view and gets
   * no wrapping.
   */
  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvWagonInfo;

  @NonNull
  public final FaceOffLockView viewWagonWheelLock;

  public PlayerWagonWheelBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull LinearLayout layBottom, @NonNull LinearLayout layStatement,
      @NonNull LinearLayout layWagonWheelData, @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull DividerBinding rawWagonWheelDivider,
      @NonNull RecyclerView rvWagonWheelStatement,
      @NonNull StoriesProgressView storiesView, @NonNull TextView tvBallType,
      @NonNull TextView tvWagonInfo, @NonNull FaceOffLockView viewWagonWheelLock) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layBottom = layBottom;
    this.layStatement = layStatement;
    this.layWagonWheelData = layWagonWheelData;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.storiesView = storiesView;
    this.tvBallType = tvBallType;
    this.tvWagonInfo = tvWagonInfo;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and the attach
    // happens below as a separate addView.
    View root = inflater.inflate(R.layout.activity_player_wagon_wheel, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerWagonWheelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id still holding the failing id, so the
    // throw below can name it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layStatement;
      LinearLayout layStatement = ViewBindings.findChildViewById(rootView, id);
      if (layStatement == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      // Fetched as a plain View because it is handed to RawWagonWheelBinding.bind, which runs its
      // own lookups and may throw for ids inside that sub-layout.
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      DividerBinding binding_rawWagonWheelDivider = DividerBinding.bind(rawWagonWheelDivider);

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      id = R.id.storiesView;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.tvBallType;
      TextView tvBallType = ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvWagonInfo;
      TextView tvWagonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonInfo == null) {
        break missingId;
      }

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewWagonWheelLock = FaceOffLockView.bind(viewWagonWheelLock);

      // Reached only when all twelve lookups succeed. The root is cast to NestedScrollView here,
      // so a different root type gives a ClassCastException.
      return new PlayerWagonWheelBinding((NestedScrollView) rootView, btnCancel, btnDone, layBottom,
          layStatement, layWagonWheelData, binding_rawWagonWheel, binding_rawWagonWheelDivider,
          rvWagonWheelStatement, storiesView, tvBallType, tvWagonInfo, binding_viewWagonWheelLock);
    }
    // Resolves the failing id to a "package:type/entry" name. For example, a missing tvWagonInfo
    // gives a message ending in "id/tvWagonInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
