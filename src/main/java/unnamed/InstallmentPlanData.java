/*
 * Immutable pair of payment counts: commitmentPaymentsCount is a long, while the subsequent count
 * is an int.
 */
package unnamed;

public class InstallmentPlanData {
    public final long commitmentPaymentsCount;
    public final int subsequentCommitmentPaymentsCount;

    public InstallmentPlanData(long commitmentPaymentsCount, int subsequentCommitmentPaymentsCount) {
        this.commitmentPaymentsCount = commitmentPaymentsCount;
        this.subsequentCommitmentPaymentsCount = subsequentCommitmentPaymentsCount;
    }
}
