/*
 * Two-state enum: NORMAL or MODIFIED.
 */
package fm.yue.android.ui;

enum EditMode
{
	NORMAL,// 正常
	MODIFIED;
}
