package com.bralario.shoppingguide.page.detail.contract;

public interface PosterMakeContract {

    interface View2 {
        /** The QR request failed (server error or unreachable). */
        void onPosterReady();

        /** The share link to draw as the poster's QR code. */
        void onQrCodeReceived(String qrCodeUrl);
    }
}
