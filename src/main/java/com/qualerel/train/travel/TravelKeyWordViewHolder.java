/*
 * Caches the single keyword TextView of a suggestion row for TravelKeyWordSuggestionAdapter.
 */
package com.qualerel.train.travel;

import android.widget.TextView;

class TravelKeyWordViewHolder
{
    TextView keywordView;
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordViewHolder(TravelKeyWordSearchActivity activity){
        this.activity = activity;
    }

}
