package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the dialog_all_games layout.
 */
public final class DialogAllGamesBinding implements ViewBinding {
  /**
   * Binding for a layout with ten required views. emptyView, games, havePlayed and search are
   * typed only as View, so any widget type carrying those ids is accepted.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backHome;

  @NonNull
  public final ImageView cleanInput;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View games;

  @NonNull
  public final RecyclerView gamesData;

  @NonNull
  public final View havePlayed;

  @NonNull
  public final RecyclerView havePlayedData;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final View search;

  @NonNull
  public final RecyclerView searchData;

  private DialogAllGamesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backHome,
      @NonNull ImageView cleanInput, @NonNull View emptyView, @NonNull View games,
      @NonNull RecyclerView gamesData, @NonNull View havePlayed,
      @NonNull RecyclerView havePlayedData, @NonNull EditText inputSearch, @NonNull View search,
      @NonNull RecyclerView searchData) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.cleanInput = cleanInput;
    this.emptyView = emptyView;
    this.games = games;
    this.gamesData = gamesData;
    this.havePlayed = havePlayed;
    this.havePlayedData = havePlayedData;
    this.inputSearch = inputSearch;
    this.search = search;
    this.searchData = searchData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_all_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllGamesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor arguments. The first missing id ends the
    // block and skips the rest, so the exception names only one view even if several are absent.
    missingId: {
      id = R.id.backHome;
      ImageView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.cleanInput;
      ImageView cleanInput = ViewBindings.findChildViewById(rootView, id);
      if (cleanInput == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.games;
      View games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.gamesData;
      RecyclerView gamesData = ViewBindings.findChildViewById(rootView, id);
      if (gamesData == null) {
        break missingId;
      }

      id = R.id.havePlayed;
      View havePlayed = ViewBindings.findChildViewById(rootView, id);
      if (havePlayed == null) {
        break missingId;
      }

      id = R.id.havePlayedData;
      RecyclerView havePlayedData = ViewBindings.findChildViewById(rootView, id);
      if (havePlayedData == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchData;
      RecyclerView searchData = ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast still requires a ConstraintLayout
      // root.
      return new DialogAllGamesBinding((ConstraintLayout) rootView, backHome, cleanInput,
          emptyView, games, gamesData, havePlayed, havePlayedData, inputSearch, search, searchData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
