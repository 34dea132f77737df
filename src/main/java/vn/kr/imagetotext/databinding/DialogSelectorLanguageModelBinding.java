/*
 * Binds the language model selector dialog layout, keeping a button, a RecyclerView and a title
 * text view found under its FrameLayout root. Either inflate overload creates the tree and hands
 * it to bind, which resolves the three ids in order. The first id not found stops the lookup and
 * raises a NullPointerException carrying its resource name. The RecyclerView reference is only
 * stored; nothing here sets an adapter or a layout manager on it.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DialogSelectorLanguageModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectLanguage;

  @NonNull
  public final RecyclerView rcvLanguageModel;

  @NonNull
  public final AppCompatTextView title;

  private DialogSelectorLanguageModelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSelectLanguage, @NonNull RecyclerView rcvLanguageModel,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnSelectLanguage = btnSelectLanguage;
    this.rcvLanguageModel = rcvLanguageModel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorLanguageModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout parameters, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorLanguageModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selector_language_model, parent, false);
    // attachToParent set to true with a null parent throws, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorLanguageModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for the error message: btnSelectLanguage is checked first, so its name is
    // reported even if all three views are absent.
    missingId: {
      id = R.id.btnSelectLanguage;
      AppCompatButton btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.rcvLanguageModel;
      RecyclerView rcvLanguageModel = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguageModel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSelectorLanguageModelBinding((FrameLayout) rootView, btnSelectLanguage,
          rcvLanguageModel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
