/*
 * Holds typed, final references to the root and 36 child views of the
 * activity_cricket_star_player_info layout, so callers reach each widget without doing their own
 * id lookups. The usual path starts in inflate, which inflates that layout detached and may add it
 * to a parent, and then goes into bind, which looks up every child by id in one fixed order. bind
 * builds the binding only when all 36 lookups succeed. The first miss ends it with a
 * NullPointerException that names that id. Once built, the object only exposes the views and keeps
 * no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class CricketStarPlayerInfoBinding {
   /**
    * The layout's top-level view, the same object that was passed to bind. bind casts that view to
    * LinearLayout, so the layout's root element must stay a LinearLayout or binding fails with a
    * ClassCastException.
    */
   @NonNull
   public final LinearLayout rootView;

   /**
    * Like every other final field here, this is set once by the constructor. When the binding is
    * built through bind it is never null, because bind returns only after each lookup has
    * succeeded.
    */
   @NonNull
   public final Button btnUpdate;

   @NonNull
   public final CardView cardStep1TextHighlighter;

   @NonNull
   public final CardView cardStep2TextHighlighter;

   /**
    * cbTerms and cbWhatsappUpdate are the CheckBox from the imported custom view package, not
    * android.widget.CheckBox. bind casts the found view to that class, so the layout must declare
    * it, or a subclass, under this id.
    */
   @NonNull
   public final CheckBox cbTerms;

   @NonNull
   public final CheckBox cbWhatsappUpdate;

   @NonNull
   public final EditText edtEmail;

   @NonNull
   public final EditText edtMobile;

   @NonNull
   public final EditText edtName;

   /**
    * SquaredFrameLayout also comes from the custom view package. bind casts to it directly, so the
    * layout entry for this id must use that class or a subclass.
    */
   @NonNull
   public final SquaredFrameLayout flAddPlayerProfile;

   /**
    * ilEmail, ilMobile and tilDOB are material TextInputLayout containers. This class only stores
    * them and sets no hint, error or text on them; that is left to the caller.
    */
   @NonNull
   public final TextInputLayout ilEmail;

   @NonNull
   public final TextInputLayout ilMobile;

   @NonNull
   public final CircleImageView imgVPlayerProfilePicture;

   /**
    * Kept as an AppCompatImageView, so the view under this id must be that class or a subclass for
    * the cast in bind to pass.
    */
   @NonNull
   public final AppCompatImageView ivClear;

   @NonNull
   public final LinearLayout layCity;

   @NonNull
   public final LinearLayout layState;

   @NonNull
   public final LinearLayout lnrTerms;

   /**
    * Looked up like any other child. bind searches every descendant below the root, so the views
    * inside this scroll view are reached through the root rather than through this field.
    */
   @NonNull
   public final NestedScrollView nestedScrollView;

   /**
    * The seven radio buttons are held as independent fields. Nothing in this class groups them,
    * sets a checked state or makes them mutually exclusive.
    */
   @NonNull
   public final RadioButton radioAllRounder;

   @NonNull
   public final RadioButton radioBatter;

   @NonNull
   public final RadioButton radioBowler;

   @NonNull
   public final RadioButton radioFemale;

   @NonNull
   public final RadioButton radioMale;

   @NonNull
   public final RadioButton radioNotToSay;

   @NonNull
   public final RadioButton radioWicketKeeper;

   /**
    * The four relative layouts are containers reached by id. bind does not use them to find their
    * children, because its search runs from the root.
    */
   @NonNull
   public final RelativeLayout rltProfilePhoto;

   @NonNull
   public final RelativeLayout rtlDOB;

   @NonNull
   public final RelativeLayout rtlEmail;

   @NonNull
   public final RelativeLayout rtlMobile;

   /**
    * Both spinners are bound without an adapter or listener. Filling and wiring them is left to
    * the caller after bind returns.
    */
   @NonNull
   public final Spinner spinnerCity;

   @NonNull
   public final Spinner spinnerState;

   @NonNull
   public final TextInputLayout tilDOB;

   @NonNull
   public final TextView tvCircleOverlayButton;

   /**
    * Declared and cast as EditText, unlike the TextView fields beside it. Changing this view's
    * class in the layout means changing the field type, the constructor parameter and the cast in
    * bind together.
    */
   @NonNull
   public final EditText tvDOB;

   /**
    * tvStep1Text and tvStep2Text, like the two card fields, are separate references. This class
    * sets no text or visibility on any of them.
    */
   @NonNull
   public final TextView tvStep1Text;

   @NonNull
   public final TextView tvStep2Text;

   @NonNull
   public final TextView tvTermOfService;

   public CricketStarPlayerInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate, @NonNull CardView cardStep1TextHighlighter, @NonNull CardView cardStep2TextHighlighter, @NonNull CheckBox cbTerms, @NonNull CheckBox cbWhatsappUpdate, @NonNull EditText edtEmail, @NonNull EditText edtMobile, @NonNull EditText edtName, @NonNull SquaredFrameLayout flAddPlayerProfile, @NonNull TextInputLayout ilEmail, @NonNull TextInputLayout ilMobile, @NonNull CircleImageView imgVPlayerProfilePicture, @NonNull AppCompatImageView ivClear, @NonNull LinearLayout layCity, @NonNull LinearLayout layState, @NonNull LinearLayout lnrTerms, @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton radioAllRounder, @NonNull RadioButton radioBatter, @NonNull RadioButton radioBowler, @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale, @NonNull RadioButton radioNotToSay, @NonNull RadioButton radioWicketKeeper, @NonNull RelativeLayout rltProfilePhoto, @NonNull RelativeLayout rtlDOB, @NonNull RelativeLayout rtlEmail, @NonNull RelativeLayout rtlMobile, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerState, @NonNull TextInputLayout tilDOB, @NonNull TextView tvCircleOverlayButton, @NonNull EditText tvDOB, @NonNull TextView tvStep1Text, @NonNull TextView tvStep2Text, @NonNull TextView tvTermOfService) {
      this.rootView = rootView;
      this.btnUpdate = btnUpdate;
      this.cardStep1TextHighlighter = cardStep1TextHighlighter;
      this.cardStep2TextHighlighter = cardStep2TextHighlighter;
      this.cbTerms = cbTerms;
      this.cbWhatsappUpdate = cbWhatsappUpdate;
      this.edtEmail = edtEmail;
      this.edtMobile = edtMobile;
      this.edtName = edtName;
      this.flAddPlayerProfile = flAddPlayerProfile;
      this.ilEmail = ilEmail;
      this.ilMobile = ilMobile;
      this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
      this.ivClear = ivClear;
      this.layCity = layCity;
      this.layState = layState;
      this.lnrTerms = lnrTerms;
      this.nestedScrollView = nestedScrollView;
      this.radioAllRounder = radioAllRounder;
      this.radioBatter = radioBatter;
      this.radioBowler = radioBowler;
      this.radioFemale = radioFemale;
      this.radioMale = radioMale;
      this.radioNotToSay = radioNotToSay;
      this.radioWicketKeeper = radioWicketKeeper;
      this.rltProfilePhoto = rltProfilePhoto;
      this.rtlDOB = rtlDOB;
      this.rtlEmail = rtlEmail;
      this.rtlMobile = rtlMobile;
      this.spinnerCity = spinnerCity;
      this.spinnerState = spinnerState;
      this.tilDOB = tilDOB;
      this.tvCircleOverlayButton = tvCircleOverlayButton;
      this.tvDOB = tvDOB;
      this.tvStep1Text = tvStep1Text;
      this.tvStep2Text = tvStep2Text;
      this.tvTermOfService = tvTermOfService;
   }

   /**
    * Walks the expected ids in a fixed order and casts each found view to its declared type. Each
    * lookup sits inside the previous null check, so a miss skips every deeper lookup and falls out
    * of the nest to the throw below. Each call returns a new binding, and nothing is cached.
    */
   @NonNull
   public static CricketStarPlayerInfoBinding bind(@NonNull View view) {
      // id holds the view currently looked up, so a missing one can be reported by name
      int id = R.id.btnUpdate;
      // ViewBindings.findChildViewById searches each direct child of view and that child's
      // descendants, never view itself, and returns null when nothing matches. A wrong widget type
      // under an id is not caught here; it fails as a ClassCastException rather than with the
      // missing-view message.
      Button btnUpdate = (Button)ViewBindings.findChildViewById(view, R.id.btnUpdate);
      // Example: btnUpdate and cardStep1TextHighlighter are found but cardStep2TextHighlighter is
      // not. At that point id was last set to R.id.cardStep2TextHighlighter, the nest is exited,
      // and the exception names that view. Views later in the order are never checked, so only the
      // first missing one is reported.
      if (btnUpdate != null) {
         id = R.id.cardStep1TextHighlighter;
         CardView cardStep1TextHighlighter = (CardView)ViewBindings.findChildViewById(view, R.id.cardStep1TextHighlighter);
         if (cardStep1TextHighlighter != null) {
            id = R.id.cardStep2TextHighlighter;
            CardView cardStep2TextHighlighter = (CardView)ViewBindings.findChildViewById(view, R.id.cardStep2TextHighlighter);
            if (cardStep2TextHighlighter != null) {
               id = R.id.cbTerms;
               CheckBox cbTerms = (CheckBox)ViewBindings.findChildViewById(view, R.id.cbTerms);
               if (cbTerms != null) {
                  id = R.id.cbWhatsappUpdate;
                  CheckBox cbWhatsappUpdate = (CheckBox)ViewBindings.findChildViewById(view, R.id.cbWhatsappUpdate);
                  if (cbWhatsappUpdate != null) {
                     id = R.id.edtEmail;
                     EditText edtEmail = (EditText)ViewBindings.findChildViewById(view, R.id.edtEmail);
                     if (edtEmail != null) {
                        id = R.id.edtMobile;
                        EditText edtMobile = (EditText)ViewBindings.findChildViewById(view, R.id.edtMobile);
                        if (edtMobile != null) {
                           id = R.id.edtName;
                           EditText edtName = (EditText)ViewBindings.findChildViewById(view, R.id.edtName);
                           if (edtName != null) {
                              id = R.id.flAddPlayerProfile;
                              SquaredFrameLayout flAddPlayerProfile = (SquaredFrameLayout)ViewBindings.findChildViewById(view, R.id.flAddPlayerProfile);
                              if (flAddPlayerProfile != null) {
                                 id = R.id.ilEmail;
                                 TextInputLayout ilEmail = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.ilEmail);
                                 if (ilEmail != null) {
                                    id = R.id.ilMobile;
                                    TextInputLayout ilMobile = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.ilMobile);
                                    if (ilMobile != null) {
                                       id = R.id.imgVPlayerProfilePicture;
                                       CircleImageView imgVPlayerProfilePicture = (CircleImageView)ViewBindings.findChildViewById(view, R.id.imgVPlayerProfilePicture);
                                       if (imgVPlayerProfilePicture != null) {
                                          id = R.id.ivClear;
                                          AppCompatImageView ivClear = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivClear);
                                          if (ivClear != null) {
                                             id = R.id.layCity;
                                             LinearLayout layCity = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layCity);
                                             if (layCity != null) {
                                                id = R.id.layState;
                                                LinearLayout layState = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layState);
                                                if (layState != null) {
                                                   id = R.id.lnrTerms;
                                                   LinearLayout lnrTerms = (LinearLayout)ViewBindings.findChildViewById(view, R.id.lnrTerms);
                                                   if (lnrTerms != null) {
                                                      id = R.id.nestedScrollView;
                                                      NestedScrollView nestedScrollView = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.nestedScrollView);
                                                      if (nestedScrollView != null) {
                                                         // The order of these lookups affects only which
                                                         // missing id is reported first. Moving a block
                                                         // changes the error message, not the binding that
                                                         // results when all the views exist.
                                                         id = R.id.radioAllRounder;
                                                         RadioButton radioAllRounder = (RadioButton)ViewBindings.findChildViewById(view, R.id.radioAllRounder);
                                                         if (radioAllRounder != null) {
                                                            id = R.id.radioBatter;
                                                            RadioButton radioBatter = (RadioButton)ViewBindings.findChildViewById(view, R.id.radioBatter);
                                                            if (radioBatter != null) {
                                                               id = R.id.radioBowler;
                                                               RadioButton radioBowler = (RadioButton)ViewBindings.findChildViewById(view, R.id.radioBowler);
                                                               if (radioBowler != null) {
                                                                  id = R.id.radioFemale;
                                                                  RadioButton radioFemale = (RadioButton)ViewBindings.findChildViewById(view, R.id.radioFemale);
                                                                  if (radioFemale != null) {
                                                                     id = R.id.radioMale;
                                                                     RadioButton radioMale = (RadioButton)ViewBindings.findChildViewById(view, R.id.radioMale);
                                                                     if (radioMale != null) {
                                                                        id = R.id.radioNotToSay;
                                                                        RadioButton radioNotToSay = (RadioButton)ViewBindings.findChildViewById(view, R.id.radioNotToSay);
                                                                        if (radioNotToSay != null) {
                                                                           id = R.id.radioWicketKeeper;
                                                                           RadioButton radioWicketKeeper = (RadioButton)ViewBindings.findChildViewById(view, R.id.radioWicketKeeper);
                                                                           if (radioWicketKeeper != null) {
                                                                              id = R.id.rltProfilePhoto;
                                                                              RelativeLayout rltProfilePhoto = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rltProfilePhoto);
                                                                              if (rltProfilePhoto != null) {
                                                                                 id = R.id.rtlDOB;
                                                                                 RelativeLayout rtlDOB = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rtlDOB);
                                                                                 if (rtlDOB != null) {
                                                                                    id = R.id.rtlEmail;
                                                                                    RelativeLayout rtlEmail = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rtlEmail);
                                                                                    if (rtlEmail != null) {
                                                                                       id = R.id.rtlMobile;
                                                                                       RelativeLayout rtlMobile = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rtlMobile);
                                                                                       if (rtlMobile != null) {
                                                                                          id = R.id.spinnerCity;
                                                                                          Spinner spinnerCity = (Spinner)ViewBindings.findChildViewById(view, R.id.spinnerCity);
                                                                                          if (spinnerCity != null) {
                                                                                             id = R.id.spinnerState;
                                                                                             Spinner spinnerState = (Spinner)ViewBindings.findChildViewById(view, R.id.spinnerState);
                                                                                             if (spinnerState != null) {
                                                                                                id = R.id.tilDOB;
                                                                                                TextInputLayout tilDOB = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.tilDOB);
                                                                                                if (tilDOB != null) {
                                                                                                   id = R.id.tvCircleOverlayButton;
                                                                                                   TextView tvCircleOverlayButton = (TextView)ViewBindings.findChildViewById(view, R.id.tvCircleOverlayButton);
                                                                                                   if (tvCircleOverlayButton != null) {
                                                                                                      id = R.id.tvDOB;
                                                                                                      EditText tvDOB = (EditText)ViewBindings.findChildViewById(view, R.id.tvDOB);
                                                                                                      if (tvDOB != null) {
                                                                                                         id = R.id.tvStep1Text;
                                                                                                         TextView tvStep1Text = (TextView)ViewBindings.findChildViewById(view, R.id.tvStep1Text);
                                                                                                         if (tvStep1Text != null) {
                                                                                                            id = R.id.tvStep2Text;
                                                                                                            TextView tvStep2Text = (TextView)ViewBindings.findChildViewById(view, R.id.tvStep2Text);
                                                                                                            if (tvStep2Text != null) {
                                                                                                               id = R.id.tvTermOfService;
                                                                                                               TextView tvTermOfService = (TextView)ViewBindings.findChildViewById(view, R.id.tvTermOfService);
                                                                                                               if (tvTermOfService != null) {
                                                                                                                  // Reached only when all 36 lookups returned
                                                                                                                  // non-null. The root passed in is cast rather than
                                                                                                                  // looked up, so it becomes rootView as it is. The
                                                                                                                  // argument list follows the constructor's parameter
                                                                                                                  // order one for one.
                                                                                                                  return new CricketStarPlayerInfoBinding((LinearLayout)view, btnUpdate, cardStep1TextHighlighter, cardStep2TextHighlighter, cbTerms, cbWhatsappUpdate, edtEmail, edtMobile, edtName, flAddPlayerProfile, ilEmail, ilMobile, imgVPlayerProfilePicture, ivClear, layCity, layState, lnrTerms, nestedScrollView, radioAllRounder, radioBatter, radioBowler, radioFemale, radioMale, radioNotToSay, radioWicketKeeper, rltProfilePhoto, rtlDOB, rtlEmail, rtlMobile, spinnerCity, spinnerState, tilDOB, tvCircleOverlayButton, tvDOB, tvStep1Text, tvStep2Text, tvTermOfService);
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
      // the message shows the layout's id instead of a bare number.
      String resourceName = view.getResources().getResourceName(id);
      // Thrown as an unchecked NullPointerException, so callers are not forced to handle it. An
      // incomplete layout therefore shows up as a crash at bind time, not later when a field is
      // first used.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static CricketStarPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root's layout parameters from the XML are not resolved
      // against any container and the view is returned detached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * parent may be null only when attachToParent is false. With true and a null parent, the
    * addView call below throws a NullPointerException.
    */
   @NonNull
   public static CricketStarPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater always gets false for attaching, so it returns the layout's own root rather
      // than parent. A given parent still supplies layout parameters for that root, and the actual
      // attaching is done by hand below.
      View view = inflater.inflate(R.layout.activity_cricket_star_player_info, parent, false);
      if (attachToParent) {
         // The view is added before bind runs, so if bind throws, the inflated view stays attached
         // to parent.
         parent.addView(view);
      }

      // bind receives the inflated root, so the layout's root element must be the LinearLayout
      // that bind casts to.
      return bind(view);
   }

   @NonNull
   public LinearLayout getRoot() {
      // Returns the same view that was inflated or passed to bind, the one to display or attach.
      // The binding keeps a reference to it for as long as the binding itself is kept.
      return this.rootView;
   }
}
