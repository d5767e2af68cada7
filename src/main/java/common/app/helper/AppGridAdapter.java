/*
 * Grid adapter for the exit screen. The links, icons and names lists are parallel and read at the
 * same index; the cell count comes from links. getView sets the app name, then shows the icon
 * either from an in-memory cache or after a background download. The download URL is resolved
 * against AppGlobals.baseUrl. Decoded bitmaps are put into the cache and onto the view only on the
 * main thread, through View.post.
 */
package common.app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dradalin.englishbolnasikhe.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid cells of the exit screen: each app's name and icon. An icon URL may be relative to
 * AppGlobals.baseUrl; it is loaded once, off the main thread, and the cell shows a placeholder until
 * it arrives.
 */
public class AppGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Parallel lists: icons and names must be at least as long as links, since getView reads them
     * at any index below links.size().
     */
    private final ArrayList<String> links, icons, names;
    /**
     * Maps each icon URL string to its decoded bitmap. It is written only inside View.post, so it
     * is read and written on the main thread.
     */
    private final HashMap<String, Bitmap> loadedIcons = new HashMap<>();

    public AppGridAdapter(Context context, ArrayList<String> links, ArrayList<String> icons, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int i) {
        return links.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.app_grid_item, viewGroup, false);
        ((TextView) v.findViewById(R.id.app_name)).setText(names.get(i));
        final ImageView iconView = v.findViewById(R.id.app_icon);
        final String icon = icons.get(i);
        // A cache hit returns at once, with no thread and no network access.
        if (loadedIcons.containsKey(icon)) {
            iconView.setImageBitmap(loadedIcons.get(icon));
            return v;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The two-argument URL constructor returns an absolute icon URL unchanged; a
                    // relative path is resolved against the base's directory, after its last
                    // slash.
                    InputStream in = new URL(new URL(AppGlobals.baseUrl), icon).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream returns null for data it cannot decode; then nothing is cached
                    // and the cell keeps its placeholder, so the next getView for that icon tries
                    // again.
                    if (bitmap != null) {
                        // Posting moves the view update and the cache write back onto the view's
                        // UI thread.
                        iconView.post(new Runnable() {
                            @Override
                            public void run() {
                                loadedIcons.put(icon, bitmap);
                                iconView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network and decode failures are only logged; the cell keeps its placeholder
                    // and nothing is cached.
                    e.printStackTrace();
                }
            }
        }).start();
        return v;
    }
}
