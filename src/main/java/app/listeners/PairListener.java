/*
 * Callback carrying a newly chosen pair of top and bottom image indices.
 */
package app.listeners;

public interface PairListener {
	void onPairChosen(int topNewIndex, int bottomNewIndex);
}
