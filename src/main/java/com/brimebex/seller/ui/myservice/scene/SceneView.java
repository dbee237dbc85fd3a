/*
 * Declares no callbacks and only gives a type to the view that ScenePresenter keeps.
 */
package com.brimebex.seller.ui.myservice.scene;

public interface SceneView {
}
