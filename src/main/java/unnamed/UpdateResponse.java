package unnamed;

/**
 * The answer of the update check: its status and the newest version.
 */
final class UpdateResponse {

	ApiResult result;

	String versionName;

	String releaseNote;

	String downloadUrl;

	UpdateResponse(HttpRequestResponse response) {
		result = new ApiResult(response.getObject("StatusInfo"));
		versionName = response.getString("VersionName");
		releaseNote = response.getString("ReleaseNote");
		downloadUrl = response.getString("DownloadUrl");
	}

}
