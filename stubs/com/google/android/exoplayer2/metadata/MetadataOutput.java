// Stand-in for ExoPlayer 2's MetadataOutput (written for this project).
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {
	void onMetadata(Metadata metadata);
}
