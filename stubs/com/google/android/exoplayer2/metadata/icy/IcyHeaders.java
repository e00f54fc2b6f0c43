// Stand-in for ExoPlayer 2's IcyHeaders (written for this project): the icy-name and icy-genre headers.
package com.google.android.exoplayer2.metadata.icy;

import com.google.android.exoplayer2.metadata.Metadata;

public final class IcyHeaders implements Metadata.Entry {
	public final String name;
	public final String genre;

	public IcyHeaders(String name, String genre) {
		this.name = name;
		this.genre = genre;
	}
}
