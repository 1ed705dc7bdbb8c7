package com.brirera.main.fragment;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Declares only the listener interface. It builds no view of its own.
 */
public class NewsContentFragment extends Fragment {

    /**
     * Implemented by the activities that host news content.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
