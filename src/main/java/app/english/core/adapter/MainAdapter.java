/*
 * Adds only a listener subtype on top of LearnAdapter; rows, binding and taps all work exactly as
 * in LearnAdapter.
 */
package app.english.core.adapter;

import app.english.core.model.ButtonGroup;

import java.util.ArrayList;

/**
 * LearnAdapter under the name MainButtonActivity uses.
 */
public class MainAdapter extends LearnAdapter {

    public interface MainAdapterListener extends LearnAdapter.OnItemClickListener {
    }

    public MainAdapter(MainAdapterListener listener, ArrayList<ButtonGroup> groups) {
        super(listener, groups);
    }
}
