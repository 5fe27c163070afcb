/*
 * Shows a list of Article items in a RecyclerView, one R.layout.item_article row each, with the
 * article title as the row text. createArticleHolder builds each row and bindArticle fills it. The
 * items list and the inflater come from BaseListAdapter.
 */
package fm.yue.android.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import fm.yue.android.model.Article;
import fm.yue.ui.display.adapter.BaseListAdapter;

import fm.yue.app.R;

import java.util.List;

public class ArticleAdapter extends BaseListAdapter {
    OnItemEventListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArticleHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes an ActionViewHolder for every viewType.
        bindArticle((ActionViewHolder) holder, position);
    }

    public ArticleAdapter(Context context, List items) {
        super(context, items);
    }

    public void setItemClickListener(OnItemEventListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ActionViewHolder createArticleHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_article, parent, false);
        return new ActionViewHolder(this, itemView);
    }

    public void bindArticle(ActionViewHolder holder, int position) {
        // items is a raw List, so each element must be an Article or this cast throws
        // ClassCastException.
        Article article = (Article) items.get(position);
        holder.text.setText(article.title);
    }
}
