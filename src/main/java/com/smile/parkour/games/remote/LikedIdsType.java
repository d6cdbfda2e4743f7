package com.smile.parkour.games.remote;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Тип списка Long для Gson.
 */
public final class LikedIdsType extends TypeToken<List<Long>> {
}
