/*
 * Wraps the card_colapsable layout so callers reach its header and body layouts, arrow and icon
 * images, list, empty-results panel and two text views through typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves every child id once, stops at the
 * first one missing and otherwise hands all nine views to the private constructor. The resulting
 * instance only holds these references plus the CardView root that getRoot returns.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class CardColapsableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcono;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reachable through bind, so by the time it runs each argument has already passed a null
   * check after its lookup.
   */
  private CardColapsableBinding(@NonNull CardView rootView, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout headerLayout, @NonNull ImageView ivArrow, @NonNull ImageView ivIcono,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llNoHayResultados,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.ivArrow = ivArrow;
    this.ivIcono = ivIcono;
    this.llContainer = llContainer;
    this.llNoHayResultados = llNoHayResultados;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardColapsableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardColapsableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself and the parent
    // only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.card_colapsable, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardColapsableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null test, so a break leaves id naming the first
    // view missing in check order; for example, with bodyLayout found but headerLayout absent, id
    // holds R.id.headerLayout when control leaves the block.
    missingId: {
      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcono;
      ImageView ivIcono = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new CardColapsableBinding((CardView) rootView, bodyLayout, headerLayout, ivArrow,
          ivIcono, llContainer, llNoHayResultados, recyclerView, textView2, tvTitle);
    }
    // Turns the numeric id saved at the break into its resource name so the exception message
    // names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
