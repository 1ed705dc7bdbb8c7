/*
 * Checks that both the action bar's home item and the custom bar's back button finish
 * ArticleDetailsActivity.
 */
package com.brirera.main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsActivityTest {

    @Test
    public void upAndBackButtonLeaveTheArticle() {
        ArticleDetailsActivity viaUp = Robolectric.buildActivity(ArticleDetailsActivity.class).setup().get();
        // The home item id is what the Up arrow sends.
        viaUp.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viaUp.isFinishing());

        ArticleDetailsActivity viaBack = Robolectric.buildActivity(ArticleDetailsActivity.class).setup().get();
        // The back button lives in the custom view set on the framework action bar, not in the
        // activity's layout.
        viaBack.getActionBar().getCustomView().findViewById(R.id.ibBack).performClick();
        assertTrue(viaBack.isFinishing());
    }
}
