package com.obrodex.album.bean

/** A picture or video of the album (AlbumHelper keeps the picked ones); its members come with the album
 *  screens that read them. */
class MediaItem
