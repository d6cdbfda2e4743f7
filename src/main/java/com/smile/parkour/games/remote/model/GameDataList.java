/*
 * Extends ArrayList with typed GameData overloads. Each Object-taking method checks the argument's
 * type and forwards to the matching typed method, which calls the ArrayList version. Arguments
 * that are not GameData, null included, give false or -1 without searching.
 */
package com.smile.parkour.games.remote.model;

import java.util.ArrayList;

/**
 * Список игр.
 */
public final class GameDataList extends ArrayList<GameData> {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof GameData) {
            // The cast selects contains(GameData); without it, the call would resolve back to this
            // method and recurse.
            return contains((GameData) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof GameData) {
            return indexOf((GameData) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof GameData) {
            return lastIndexOf((GameData) obj);
        }
        return -1;
    }

    public final GameData removeAtIndex(int index) {
        return removeAt(index);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof GameData) {
            return remove((GameData) obj);
        }
        return false;
    }

    public GameData removeAt(int i) {
        // The int argument binds to ArrayList.remove(int), so this removes by position and throws
        // IndexOutOfBoundsException when i is out of range.
        return remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public boolean contains(GameData element) {
        return super.contains((Object) element);
    }

    public int indexOf(GameData element) {
        return super.indexOf((Object) element);
    }

    public int lastIndexOf(GameData element) {
        return super.lastIndexOf((Object) element);
    }

    public boolean remove(GameData gameData) {
        return super.remove((Object) gameData);
    }
}
