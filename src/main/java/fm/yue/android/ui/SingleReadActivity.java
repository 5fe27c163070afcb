/*
 * Shows one article whose id comes from the launching intent. Without an id it shows a toast and
 * closes. Otherwise it adds a ReadingFragment, fetches the article with retry, tied to the
 * activity lifecycle, and hands it to SingleReadSubscriber on the main thread.
 */
package fm.yue.android.ui;

import android.os.Bundle;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractFunc;
import fm.yue.android.api.RetryTransformer;
import fm.yue.app.R;
import app.base.ToolbarActivity;

import rx.android.schedulers.AndroidSchedulers;

public class SingleReadActivity extends ToolbarActivity {
    ReadingFragment readFragment;

    @Override
    protected void setupViews() {
        setContentView(R.layout.layout_single_read);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is also the value used when the extra is missing, so an explicit id of -1 is rejected
        // as well.
        long artId = getIntent().getLongExtra("articleId", -1);
        if (artId == -1) {
            showToastRes(R.string.tip_unkown_article);
            finish();
        } else {
            readFragment = new ReadingFragment();
            ApiClient.getService().getArticle(artId).compose(lifecycle()).compose(RetryTransformer.forRetry()).map(new DataExtractFunc()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleReadSubscriber(this));
            getSupportFragmentManager().beginTransaction().add(R.id.container, readFragment).commit();
        }
    }
}
