// Stand-in for ExoPlayer 2's SimpleExoPlayer (written for this project; ExoPlayer is not served here):
// holds the metadata outputs that SimpleExoPlayerWrapper's stream feeds on the main thread.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {
	private final CopyOnWriteArrayList<MetadataOutput> outputs = new CopyOnWriteArrayList<MetadataOutput>();

	public void addMetadataOutput(MetadataOutput output) {
		outputs.add(output);
	}

	public void onMetadata(Metadata metadata) {
		for (MetadataOutput o : outputs)
			o.onMetadata(metadata);
	}
}
