/*
 * Decodes the base64 text once, when the object is built, and uploads the decoded PNG to this
 * texture's GL id each time it is loaded. The resource manager is not used.
 */
package com.teltavel.rsmc.client

import java.io.ByteArrayInputStream
import java.util.Base64
import net.minecraft.client.renderer.texture.NativeImage
import net.minecraft.client.renderer.texture.Texture
import net.minecraft.client.renderer.texture.TextureUtil
import net.minecraft.resources.IResourceManager
import net.minecraft.util.ResourceLocation

/**
 * A texture decoded from base64 PNG data (a mob variant's skin), known under [location].
 */
class Base64Texture(data: String, val location: ResourceLocation) : Texture() {
    /**
     * Text that is not valid base64 throws here, in the constructor.
     */
    private val bytes = Base64.getDecoder().decode(data)

    override fun loadTexture(manager: IResourceManager?) {
        // use closes the native image once the upload is done.
        NativeImage.read(ByteArrayInputStream(bytes)).use { image ->
            TextureUtil.prepareImage(getGlTextureId(), image.width, image.height)
            // Uploads the whole image at offset 0,0 into mipmap level 0.
            image.uploadTextureSub(0, 0, 0, false)
        }
    }
}
