package com.rennelia.imagelibrary.bean;

import java.util.List;

/**
 * The free collage configuration (assets/puzzleFreeConfig.json): entry n holds the places of the
 * images when n + 1 images are laid out.
 */
public class PuzzleFreeEntity {

    public List<List<PuzzleFreeBean>> puzzleModelList;

    public List<List<PuzzleFreeBean>> getPuzzleModelList() {
        return puzzleModelList;
    }
}
