package unnamed;

import android.graphics.ImageDecoder;

public class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public HeaderDecodedListener(Object owner) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // software pixels, so that the caller can read and copy them
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
