/*
 * Builds download details for an account's sample yearly contract: a PDF file name, its URL and
 * the card source's process() result passed along as proof.
 */
package app.contract

import app.config.DownloadFileInfo
import app.config.QugoEnvironmentConfig
import app.data.CardSource

class ContractTemplateUseCase (
    private val envConfig: QugoEnvironmentConfig,
    private val accessRepository: CardSource,
) {
    suspend operator fun invoke(accountId: Int): DownloadFileInfo {
        val fileName = "ContractTemplate$accountId.pdf"
        // No separator is added before the path, so openApi must end with a slash, e.g. account 7
        // gives .../open-api/v1/accounts/7/download-example-of-yearly-contract.
        val downloadUrl = "${envConfig.openApi}open-api/v1/accounts/$accountId/download-example-of-yearly-contract"
        val mimeType = "application/pdf"
        val proof = accessRepository.process()
        return DownloadFileInfo(fileName, downloadUrl, mimeType, proof)
    }
}
