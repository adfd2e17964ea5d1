package com.bralario.shoppingguide.page.detail.contract;

public interface PosterMakeContract {

    interface PosterMakeView {
        /** The QR request failed (server error or unreachable). */
        void onQrCodeFailed();

        /** The share link to draw as the poster's QR code. */
        void onQrCodeReceived(String qrCodeUrl);
    }
}
