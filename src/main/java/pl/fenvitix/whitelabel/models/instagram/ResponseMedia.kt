/*
 * Whole response: paging cursors, status meta and the media item list.
 */
package pl.fenvitix.whitelabel.models.instagram

data class ResponseMedia(val pagination : Pagination,
                         val meta : Meta,
                         val data : List<Media>)
