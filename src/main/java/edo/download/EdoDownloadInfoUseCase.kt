package edo.download

import app.config.DownloadFileInfo
import app.config.QugoEnvironmentConfig
import app.data.CardSource
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

class EdoDownloadInfoUseCase(private val envConfig: QugoEnvironmentConfig, private val accessRepository: CardSource) {

    suspend operator fun invoke(document: RDocument): DownloadFileInfo {
        val fileName = "document_${document.id}.pdf"
        // edoApi (the documents host) is concatenated directly, so it must end with a slash to give
        // ".../api/documents/{id}/...".
        val downloadUrl = "${envConfig.edoApi}api/documents/${document.id}/download/document"
        // The access token is fetched on every call, so each download gets the token current at
        // that moment.
        val headers = accessRepository.process()
        return DownloadFileInfo(fileName, downloadUrl, "application/pdf", headers)
    }
}
