package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Bind-mobile popup config (ApiResponseParser.parseStatusResponse): server code in rank, msg in
 * label, the settings in detail.
 */
public class Stats {

    private int rank;
    private String label;
    private StatsDetail detail;

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public StatsDetail getDetail() {
        return detail;
    }

    public void setDetail(StatsDetail detail) {
        this.detail = detail;
    }

    public static class StatsDetail {

        // "state"
        private int wins;
        // "is_force"
        private int losses;
        // "clear"
        private int draws;
        // "times"
        private int streak;
        // "pop_position"
        private int goals;
        // "lg_num"
        private int penalties;

        public int getWins() {
            return wins;
        }

        public void setWins(int wins) {
            this.wins = wins;
        }

        public void setLosses(int losses) {
            this.losses = losses;
        }

        public int getDraws() {
            return draws;
        }

        public void setDraws(int draws) {
            this.draws = draws;
        }

        public int getStreak() {
            return streak;
        }

        public void setStreak(int streak) {
            this.streak = streak;
        }

        public void setGoals(int goals) {
            this.goals = goals;
        }

        public void setPenalties(int penalties) {
            this.penalties = penalties;
        }
    }
}
