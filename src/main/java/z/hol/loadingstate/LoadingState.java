/*
 * The four mutually exclusive display states of a LoadingStateLayout.
 */
package z.hol.loadingstate;

/**
 * What a LoadingStateLayout shows: NORMAL is the data view, the others their state view.
 */
public enum LoadingState {
	NORMAL,
	LOADING,
	EMPTY,
	ERROR
}
