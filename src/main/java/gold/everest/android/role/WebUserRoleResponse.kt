/*
 * Wraps a WebUserRole under the JSON key webUserRole, defaulting to a WebUserRole with all default
 * fields.
 */
package gold.everest.android.role

import com.google.gson.annotations.SerializedName

data class WebUserRoleResponse(
    @SerializedName("webUserRole")
    val webUserRole: WebUserRole = WebUserRole()
)
