// Stand-in for ExoPlayer 2's IcyInfo (written for this project): one ICY metadata block of a stream.
package com.google.android.exoplayer2.metadata.icy;

import com.google.android.exoplayer2.metadata.Metadata;

public final class IcyInfo implements Metadata.Entry {
	public final String title;
	public final String url;

	public IcyInfo(String title, String url) {
		this.title = title;
		this.url = url;
	}
}
