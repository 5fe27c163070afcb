/*
 * Binds one article row of a swipeable list. Clicks on the content area and on two action panels
 * all go through the owning ArticleAdapter's item click listener. The holder also hands the
 * swipe-action code its content view and its panel widths, so the content can slide aside to
 * reveal the panels. A tap on the content is first offered to onItemChecked, along with whether
 * the row is swiped open, and the article is opened only if there is no listener or that call
 * returns false.
 */
package fm.yue.android.ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fm.yue.android.Navigator;
import fm.yue.android.model.Article;
import fm.yue.app.R;
import app.util.ViewFinder;
import fm.yue.ui.display.adapter.ItemViewHolder;

import swipe.action.SwipeActionHolder;

class ActionViewHolder extends ItemViewHolder implements View.OnClickListener, SwipeActionHolder
{
	final ArticleAdapter owner;
	TextView text;
	View content;
	View actionPanel1;
	View actionPanel2;
	
	public ActionViewHolder(ArticleAdapter owner, View itemView)
	{
		super(itemView);
		this.owner = owner;
		text = ViewFinder.findView(itemView, R.id.text);
		content = ViewFinder.findView(itemView, R.id.content);
		actionPanel1 = ViewFinder.findView(itemView, R.id.action_panel1);
		actionPanel2 = ViewFinder.findView(itemView, R.id.action_panel2);
		content.setOnClickListener(this);
		actionPanel1.setOnClickListener(this);
		actionPanel2.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view)
	{
		// While a click is pending, the row can be removed or the holder detached; NO_POSITION
		// then means there is no item to act on, so the click is dropped.
		int position = getAdapterPosition();
		if (position == RecyclerView.NO_POSITION)
			return;
		// Each action panel reports its index, 1 or 2, to onItemClick; without a listener a panel
		// tap does nothing.
		if (view == actionPanel1)
		{
			if (owner.itemClickListener != null)
				owner.itemClickListener.onItemClick(position, 1, view);
		}
		else if (view == actionPanel2)
		{
			if (owner.itemClickListener != null)
				owner.itemClickListener.onItemClick(position, 2, view);
		}
		else if (owner.itemClickListener == null || !owner.itemClickListener.onItemChecked(position, isOpen()))
		{
			// The item at this position must be an Article, or the cast fails.
			Article article = (Article) owner.items.get(position);
			Navigator.openArticle(owner.context, article.articleId);
		}
	}
	
	public boolean isOpen()
	{
		// The row counts as open when a swipe has moved the content sideways by any non-zero
		// offset, left or right.
		return ViewCompat.getTranslationX(content) != 0;
	}
	
	@Override
	public void onFirstActionShown()
	{
		// The row background changes colour to show which action the swipe has revealed.
		itemView.setBackgroundColor(ContextCompat.getColor(owner.context, R.color.bg_like_list_action1));
	}
	
	@Override
	public void onSecondActionShown()
	{
		itemView.setBackgroundColor(ContextCompat.getColor(owner.context, R.color.bg_like_list_action2));
	}
	
	@Override
	public float getFirstActionWidth()
	{
		// The measured width stays zero until the panel has been measured in a layout pass.
		return actionPanel1.getMeasuredWidth();
	}
	
	@Override
	public float getSecondActionWidth()
	{
		return actionPanel2.getMeasuredWidth();
	}
	
	@Override
	public RecyclerView.ViewHolder getViewHolder()
	{
		return this;
	}
	
	@Override
	public View getContentView()
	{
		return content;
	}
}
