/*
 * Holds typed references to the views of the city ground search layout, so callers reach them
 * without repeated lookups. inflate builds R.layout.activity_city_ground_search and hands its root
 * to bind. bind finds eleven required children by id and passes them to the constructor, together
 * with the root cast to LinearLayout. All fields are final and set once, so the binding reflects
 * the view tree as it was when bind ran. bind throws rather than return a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class CityGroundSearchBinding {
  /**
   * The layout's outermost view; bind casts the view it was given, so this is the same object that
   * was passed in or returned by inflate.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddGround;

  @NonNull
  public final Button btnAddGrounds;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivListView;

  @NonNull
  public final ImageView ivMapView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrMapView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView tvGrounds;

  @NonNull
  public final TextView tvTournamentGroundNote;

  /**
   * Stores the views as given without checking them; only bind guarantees each one was found, so a
   * direct caller must supply matching views itself.
   */
  public CityGroundSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddGround,
      @NonNull Button btnAddGrounds, @NonNull CardView cardSearch, @NonNull EditText edtSearch,
      @NonNull ImageView ivListView, @NonNull ImageView ivMapView, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrMapView, @NonNull RecyclerView recyclerViewSearch,
      @NonNull TextView tvGrounds, @NonNull TextView tvTournamentGroundNote) {
    this.rootView = rootView;
    this.btnAddGround = btnAddGround;
    this.btnAddGrounds = btnAddGrounds;
    this.cardSearch = cardSearch;
    this.edtSearch = edtSearch;
    this.ivListView = ivListView;
    this.ivMapView = ivMapView;
    this.layBottom = layBottom;
    this.lnrMapView = lnrMapView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvGrounds = tvGrounds;
    this.tvTournamentGroundNote = tvTournamentGroundNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityGroundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller adds
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityGroundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params and bind always
    // receives the layout's own root rather than the parent; attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_ground_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityGroundSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // A break leaves this block with id still holding the id just looked up, while a full pass
    // returns from inside and never reaches the throw. For example, if edtSearch is absent, the
    // first three lookups succeed, id ends as R.id.edtSearch, and the message names that entry.
    missingId: {
      id = R.id.btnAddGround;
      Button btnAddGround = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGround == null) {
        break missingId;
      }

      id = R.id.btnAddGrounds;
      Button btnAddGrounds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGrounds == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivListView;
      ImageView ivListView = ViewBindings.findChildViewById(rootView, id);
      if (ivListView == null) {
        break missingId;
      }

      id = R.id.ivMapView;
      ImageView ivMapView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapView == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrMapView;
      LinearLayout lnrMapView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMapView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.tvGrounds;
      TextView tvGrounds = ViewBindings.findChildViewById(rootView, id);
      if (tvGrounds == null) {
        break missingId;
      }

      id = R.id.tvTournamentGroundNote;
      TextView tvTournamentGroundNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentGroundNote == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException, after every child was found.
      return new CityGroundSearchBinding((LinearLayout) rootView, btnAddGround, btnAddGrounds,
          cardSearch, edtSearch, ivListView, ivMapView, layBottom, lnrMapView, recyclerViewSearch,
          tvGrounds, tvTournamentGroundNote);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
