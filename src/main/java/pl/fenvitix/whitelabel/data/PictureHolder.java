/*
 * Wraps one GalleryPicture in a final field, assigned once by the constructor and exposed by
 * getPicture unchanged.
 */
package pl.fenvitix.whitelabel.data;

import pl.fenvitix.whitelabel.models.rest.GalleryPicture;

/**
 * Data holder for picture
 */
public class PictureHolder
{
	private final GalleryPicture picture;

	public PictureHolder(GalleryPicture picture)
	{
		this.picture = picture;
	}

	public GalleryPicture getPicture()
	{
		return picture;
	}
}
