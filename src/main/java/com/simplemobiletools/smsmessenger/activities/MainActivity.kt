package com.simplemobiletools.smsmessenger.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ConversationsBinding
import com.simplemobiletools.smsmessenger.R

class MainActivity : AppCompatActivity() {
    lateinit var binding: ConversationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        binding = ConversationsBinding(
            findViewById(R.id.root), findViewById(R.id.placeholder_holder), findViewById(R.id.fab),
            findViewById(R.id.fast_scroller), findViewById(R.id.threads_list), findViewById(R.id.progress_indicator),
            findViewById(R.id.snackbar_host), findViewById(R.id.search_menu), findViewById(R.id.no_conversations_text),
            findViewById(R.id.no_conversations_subtext), findViewById(R.id.placeholder_layout), findViewById(R.id.error_text),
            findViewById(R.id.error_subtext), findViewById(R.id.search_results_list)
        )
    }
}
